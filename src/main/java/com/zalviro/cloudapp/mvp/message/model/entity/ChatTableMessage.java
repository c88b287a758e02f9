/*
 * Holds one table-style chat message: a time, a title, an extra text and an ordered set of
 * label/value rows; callers fill the rows with addListMsg and read them back in the order they
 * were added through getListmsg.
 */
package com.zalviro.cloudapp.mvp.message.model.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChatTableMessage {
    public String time;
    public String title;
    public String extmsg;
    /**
     * LinkedHashMap keeps rows in insertion order; putting a key that is already present replaces
     * its value but keeps its first position.
     */
    public Map<String, String> listmsg = new LinkedHashMap<>();

    public void addListMsg(String key, String val) {
        listmsg.put(key, val);
    }

    public String getExtmsg() {
        return extmsg;
    }

    public Map<String, String> getListmsg() {
        return listmsg;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setExtmsg(String extmsg) {
        this.extmsg = extmsg;
    }

    /**
     * Replaces the whole row map, so rows added earlier are dropped and later addListMsg calls
     * write into the map passed here; a null map makes addListMsg throw.
     */
    public void setListmsg(Map<String, String> listmsg) {
        this.listmsg = listmsg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
