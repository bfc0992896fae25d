/*
 * Maps a layout id and its root view's tag to a binding class. getDataBinder needs both to agree,
 * getLayoutId goes from a tag back to the layout id, and convertBrIdToString names the bindable
 * variables by their BR numbers.
 */
package cn.solvevo.office;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solvevo.office.databinding.ActivityLoginBindingImpl;
import cn.solvevo.office.databinding.FragmentThreeBindingImpl;
import cn.solvevo.office.databinding.FragmentTwoBindingImpl;

/**
 * The app's data-bound layouts and their binding classes, as the Android build would generate it.
 * A layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            // An untagged root is refused with an exception rather than given null.
            throw new RuntimeException("view must have a tag");
        }
        // The id and the tag must both match; the right id with any other tag falls through to
        // null.
        if (layoutId == R.layout.activity_login && "layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_two && "layout/fragment_two_0".equals(tag)) {
            return new FragmentTwoBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_three && "layout/fragment_three_0".equals(tag)) {
            return new FragmentThreeBindingImpl(component, view);
        }
        // Null means this mapper has no binding for that id and tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings that span several root views are never made here, whatever the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown one, and 0 stands for no layout.
        switch (tag == null ? "" : tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/fragment_two_0":
                return R.layout.fragment_two;
            case "layout/fragment_three_0":
                return R.layout.fragment_three;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR ids 1 to 3 have names here; any other id gives null.
        switch (id) {
            case 1:
                return "click";
            case 2:
                return "view";
            case 3:
                return "viewModel";
            default:
                return null;
        }
    }
}
