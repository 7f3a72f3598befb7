/*
 * Turns the "list" array of a server reply into Article objects held in this list, either emptying
 * the list first or appending after the current contents, as the refresh flag decides.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.Article;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleList extends ResultList {

    Context context;
    public ArticleList(Context context){
        this.context = context;
    }

    @Override
    public boolean parseList(JSONObject data, boolean refresh){
        boolean ret = false;

        if (refresh) this.clear();


        JSONArray array  = data.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0 ; i < array.length(); i++){
                JSONObject item = array.optJSONObject(i);
                Article article = new Article();
                // A null or non-object entry comes back from optJSONObject as null, Article.parse
                // then returns false and the entry is skipped.
                if (article.parse(item)){
                    this.add(article);
                }
            }
        }

        return ret;
    }
}
