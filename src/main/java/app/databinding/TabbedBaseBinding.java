/*
 * Abstract base holding the TabLayout, Toolbar and ViewPager of a tabbed screen; the constructor
 * only stores the views a subclass passes in and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedBaseBinding extends ViewDataBinding {
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final ViewPager viewPager;

   public TabbedBaseBinding(Object componentBinding, View root, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
      super(componentBinding, root, 0);
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
   }
}
