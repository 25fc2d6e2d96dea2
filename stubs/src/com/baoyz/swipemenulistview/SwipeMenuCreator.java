/* Stand-in for the swipe-menu list library's SwipeMenuCreator (not served by Maven Central). */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
