/*
 * One violation record parsed from JSON: parse reads qymc, hgbm, level and content, trims them and
 * stores them as name, code, level and content.
 */
package com.mivivia.wghl.model;

import org.json.JSONObject;

public class Violation {
    private String code;
    private String name;
    private String level;
    private String content;

    /**
     *
     *  "qymc": name,
     *  "hgbm": code,
     *  "level": level,
     *  "content": content
     */
    public boolean parse (JSONObject data){
        // For null input the fields keep their previous values and false is returned.
        boolean ret = false;
        if (data != null) {
            ret = true;
            // Trimming happens before storage, so " X " is kept as "X"; missing keys become "".
            String qymc = data.optString("qymc", "").trim();
            String hgbm = data.optString("hgbm", "").trim();
            String level = data.optString("level", "").trim();
            String content = data.optString("content", "").trim();
            setName(qymc);
            setCode(hgbm);
            setLevel(level);
            setContent(content);
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The content field is read back through getDetail; there is no getContent.
     */
    public String getDetail() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
