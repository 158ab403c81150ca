/*
 * Parses a play-info answer into fields and keeps the definition chosen for playback, which starts
 * at the answer's default and can be changed later through the setters.
 */
package com.bokecc.sdk.mobile.player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video cloud's play info for one video: its metadata and the chosen definition.
 */
public class PlayInfo {
    private String upid;
    private String title;
    private String desc;
    private int status;
    private int defaultDefinition;
    private int definition;
    private int priority;

    /**
     * Leaves every field at its Java default: null strings and zero numbers.
     */
    public PlayInfo() {

    }

    /**
     * Reads response.upid and response.video's title, desc, status and defaultquality. Any missing
     * key except desc throws JSONException, so a partial answer yields no object; a missing desc
     * does not fail because optString does not throw.
     */
    public PlayInfo(JSONObject json) throws JSONException {
        JSONObject response = json.getJSONObject("response");
        upid = response.getString("upid");
        JSONObject video = response.getJSONObject("video");
        title = video.getString("title");
        desc = video.optString("desc");
        status = video.getInt("status");
        defaultDefinition = video.getInt("defaultquality");
        // Until setDefinition is called, the chosen definition equals the default.
        definition = defaultDefinition;
    }

    public String getUpid() {
        return upid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public int getDefaultDefinition() {
        return defaultDefinition;
    }

    public void setDefaultDefinition(int defaultDefinition) {
        this.defaultDefinition = defaultDefinition;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
