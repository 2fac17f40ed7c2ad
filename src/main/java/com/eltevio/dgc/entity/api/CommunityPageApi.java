/*
 * Public fields named after the reply's JSON keys, which Gson fills by name; the counts are ints,
 * and imgs lists image addresses for the adapter.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * Reply of app/app_shequn_page.
 */
public class CommunityPageApi {
    public String name;
    public int member_num;
    public int channel_num;
    public String brief;
    public String id;
    public String link;
    public String logo;
    public String bg_img;
    public String android_img;
    public String ios_img;
    public String qr_code;
    public List<String> imgs;
}
