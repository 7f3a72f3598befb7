/*
 * ArticleList subclass that adds nothing; parsing is inherited unchanged.
 */
package com.mivivia.wghl.data;

import android.content.Context;

public class PlainArticleList extends ArticleList {

    public PlainArticleList(Context context){
        super(context);
    }
}
