/*
 * Callback for LinearTouch swipes: Next is a rightward swipe and Previous a leftward one.
 */
package component.lineartouch;

public interface SwipeListener {

    void onSwipe(Direction direction);

    enum Direction {Next, Previous}

}
