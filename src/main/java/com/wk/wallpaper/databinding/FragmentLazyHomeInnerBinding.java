/*
 * Inflates fragment_lazy_home_inner and keeps typed references to its head, title, top-bar list,
 * test tag, header background and page container, so callers reach these views without repeated
 * lookups. Call inflate, then attach getRoot() to a parent. The root must stay a LinearLayout,
 * because inflate casts to it and the cast fails if the layout's root type changes.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.R;

/** The binding of res/layout/fragment_lazy_home_inner.xml, as view binding writes it. */
public final class FragmentLazyHomeInnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout clHead;
    @NonNull
    public final ImageView ivAllLabel;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView rvTopBar;
    @NonNull
    public final TextView tvTestTag;
    @NonNull
    public final View viewHeadBg;
    @NonNull
    public final ViewPager2 vpContainer;

    /**
     * Every child is looked up once under the root, so the fields keep pointing at the same views
     * for this binding's life.
     */
    private FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.clHead = rootView.findViewById(R.id.clHead);
        this.ivAllLabel = rootView.findViewById(R.id.ivAllLabel);
        this.llTitle = rootView.findViewById(R.id.llTitle);
        this.rvTopBar = rootView.findViewById(R.id.rvTopBar);
        this.tvTestTag = rootView.findViewById(R.id.tvTestTag);
        this.viewHeadBg = rootView.findViewById(R.id.viewHeadBg);
        this.vpContainer = rootView.findViewById(R.id.vpContainer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's XML layout_ attributes make no
        // LayoutParams; the container that later adds the root supplies them.
        return new FragmentLazyHomeInnerBinding((LinearLayout) inflater.inflate(R.layout.fragment_lazy_home_inner, null, false));
    }
}
