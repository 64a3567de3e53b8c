/*
 * Person row made of BaseRowInfo's display fields plus a position. toString lists position first,
 * then the inherited fields, and leaves out swipe actions, name and photoUrl.
 */
package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Row info for people
 */
public class PersonRowInfo extends BaseRowInfo {

    public String position;

    @Override
    public String toString() {
        return "PersonRowInfo{" +
                "position='" + position + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", badge='" + badge + '\'' +
                ", img='" + img + '\'' +
                ", placeHolder='" + placeHolder + '\'' +
                ", imageScaleMode=" + imageScaleMode +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", rawData=" + rawData +
                '}';
    }
}
