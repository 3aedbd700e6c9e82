/*
 * Serializable description of one controlled mode: name, icon resource id, colour string, id and
 * its list of controlled apps.
 */
package com.melromex.phonemanager.parent.entity;

import java.io.Serializable;
import java.util.List;

public class CarefulModelEntity implements Serializable {
    public List<PersonalAppEntity> controlledAppList;
    public String modeColour;
    public String name;
    public int iconId;
    public long id;

    /**
     * The constructor does not set controlledAppList, so it stays null until something assigns it.
     */
    public CarefulModelEntity(String name, int iconId, String modeColour, long id) {
        this.name = name;
        this.modeColour = modeColour;
        this.iconId = iconId;
        this.id = id;
    }
}
