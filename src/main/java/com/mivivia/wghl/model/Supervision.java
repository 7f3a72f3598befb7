/*
 * Supervision entry tied to the ReportDetail that parsed it; ReportDetail fills its fields.
 */
package com.mivivia.wghl.model;

public class Supervision {

    final ReportDetail owner;
    String code;
    String name;
    String org;
    String desc;

    public Supervision(ReportDetail owner){
        this.owner = owner;
    }

}
