/*
 * Wraps one list item of type T, or a title row when isTitle is set, and keeps its section and
 * index position in tag.
 */
package com.prilavex.flyfish.mvp.model;

public class StickyEntity<T> {
    public T obj;
    public boolean isTitle;
    public String title;

    public class StickyIndex {
        public int section ;
        public int index;

        public void setValue(int section,int index) {
            this.section = section;
            this.index = index;
        }
    }

    public StickyIndex tag = new StickyIndex();
}
