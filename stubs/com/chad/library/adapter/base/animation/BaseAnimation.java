// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registries here): the
// animation an item plays when it is bound.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
