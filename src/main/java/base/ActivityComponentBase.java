package base;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.b_2;

import f5.Injectable;

import z4.ActivityHostComponent;

/**
 * Abstract with no members; it only combines the interfaces it lists.
 */
public abstract class ActivityComponentBase implements ActivityHostComponent, a_2.a_3, b_2.d_2,
        Injectable {
}
