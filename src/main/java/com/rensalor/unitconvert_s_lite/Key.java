/*
 * Keypad entry. id and font are background and icon drawables, with -1 for none; key is the name
 * sent to the core Keyboard, and display is the label shown.
 */
package com.rensalor.unitconvert_s_lite;

class Key {
    int id = -1;
    int font= -1;
    String key;
    String info;
    String display;
    public Key(int id, int font, String info, String key, String display) {
        this.id = id;
        this.font = font;
        this.info = info;
        this.key = key;
        this.display = display;
    }
    public Key(int id, String info) {
        this.id = id;
        this.info = info;
    }
}
