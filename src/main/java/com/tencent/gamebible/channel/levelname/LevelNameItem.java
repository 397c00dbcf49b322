/*
 * One level title row, holding the level number, the current name, the name the item was created
 * with, and whether the user has edited it.
 */
package com.tencent.gamebible.channel.levelname;

public class LevelNameItem {
    public int level;
    public String name;
    public String defaultName;
    public boolean edited;
    
    public LevelNameItem(int level, String name) {
        super();
        this.level = level;
        this.name = name;
        // defaultName keeps the name loaded from the server. It is used as the hint and as the
        // fallback when the edited name is empty.
        this.defaultName = name;
        this.edited = false;
    }
    
}
