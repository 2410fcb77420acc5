/*
 * Turns an inflated layout's root view into its binding. getDataBinder first checks that the
 * root's tag names the same layout as the requested id, then builds the matching one of the six
 * binding classes. getLayoutId maps each root tag string back to its R.layout id and does the
 * lookup for that check.
 */
package com.ixsavan.privateschool;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsavan.privateschool.databinding.ActivityLaunchBindingImpl;
import com.ixsavan.privateschool.databinding.ActivityLoginBindingImpl;
import com.ixsavan.privateschool.databinding.ActivityMainBindingImpl;
import com.ixsavan.privateschool.databinding.ActivityMeetingsBindingImpl;
import com.ixsavan.privateschool.databinding.ActivityWebviewBindingImpl;
import com.ixsavan.privateschool.databinding.RMeetingItemBindingImpl;

/**
 * Maps the layout ids, after checking their root tags, to the binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // String.valueOf turns a null tag into "null", which matches nothing and gives 0, so an
        // untagged root fails for any real layout id. Example: a root tagged
        // "layout/activity_login_0" with layoutId R.layout.activity_login passes and yields
        // ActivityLoginBindingImpl, but the same root asked for as activity_main throws.
        if (getLayoutId(String.valueOf(tag)) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_launch) return new ActivityLaunchBindingImpl(component, view);
        if (layoutId == R.layout.activity_login) return new ActivityLoginBindingImpl(component, view);
        if (layoutId == R.layout.activity_main) return new ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.activity_meetings) return new ActivityMeetingsBindingImpl(component, view);
        if (layoutId == R.layout.activity_webview) return new ActivityWebviewBindingImpl(component, view);
        if (layoutId == R.layout.r_meeting_item) return new RMeetingItemBindingImpl(component, view);
        // Reached only when layoutId is 0 and the tag is unknown, because any other id either
        // matched one of the six above or failed the tag check.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only <merge>-rooted layouts bind several views, and the app has none
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_launch_0".equals(tag)) return R.layout.activity_launch;
        if ("layout/activity_login_0".equals(tag)) return R.layout.activity_login;
        if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
        if ("layout/activity_meetings_0".equals(tag)) return R.layout.activity_meetings;
        if ("layout/activity_webview_0".equals(tag)) return R.layout.activity_webview;
        if ("layout/r_meeting_item_0".equals(tag)) return R.layout.r_meeting_item;
        // Null and unknown tags both give 0, which is never a valid Android resource id, so the
        // check in getDataBinder rejects them.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null; // BR._all is the only id; the layouts bind no variables
    }
}
