package com.dordaria.app.widget.marqueeView;

/**
 * The item type of the marquee's click listener; the code reads none of its members.
 */
public class ComplexItemEntity {
}
