/*
 * Data holder for one grid cell. id is a row background and font a drawable for the key view, with
 * -1 meaning none; each constructor sets only the fields it takes.
 */
package com.rensalor.unitconvert_s_lite;

class Item {
    int id = -1;
    int font= -1;
    String key;
    String info;

    public Item(int id, int font, String info) {
        this.id = id;
        this.font = font;
        this.info = info;
    }
    public Item(int id, String info) {
        this.id = id;
        this.info = info;
    }
    public Item(int id, String key, String info) {
    	this.id = id;
        this.info = info;
        this.key = key;
    }
    public Item(String key, String info) {
        this.info = info;
        this.key = key;
    }
}
