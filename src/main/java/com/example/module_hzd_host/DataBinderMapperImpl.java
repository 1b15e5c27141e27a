/*
 * Turns a layout id and an inflated root view into the generated binding for one of six layouts of
 * this module. INTERNAL_LAYOUT_ID_LOOKUP first translates the R.layout id into a small local
 * number that picks the switch case. The root's tag must then name that same layout, or the call
 * throws. getLayoutId and convertBrIdToString do the reverse lookups, from tag to layout id and
 * from BR id to variable name, using two holder classes built on first use. Ids of other modules
 * give null or 0, which leaves them to the other mappers of the merged mapper.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.CalculatorScientificLayoutBindingImpl;
import com.example.module_hzd_host.databinding.CalculatorStandardLayoutBindingImpl;
import com.example.module_hzd_host.databinding.FragmentHeightMeasureFoolBindingImpl;
import com.example.module_hzd_host.databinding.FragmentHeightMeasureHomeBindingImpl;
import com.example.module_hzd_host.databinding.FragmentMycalculatorBindingImpl;
import com.example.module_hzd_host.databinding.MyActivityHpSleepMonitorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, and 0 is read
   * below as "not this module's layout".
   */
  private static final int LAYOUT_CALCULATORSCIENTIFICLAYOUT = 1;

  private static final int LAYOUT_CALCULATORSTANDARDLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTHEIGHTMEASUREFOOL = 3;

  private static final int LAYOUT_FRAGMENTHEIGHTMEASUREHOME = 4;

  private static final int LAYOUT_FRAGMENTMYCALCULATOR = 5;

  private static final int LAYOUT_MYACTIVITYHPSLEEPMONITOR = 6;

  /**
   * Keys are R.layout ids and values are the local numbers above; its capacity of 6 matches the
   * six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.calculator_scientific_layout, LAYOUT_CALCULATORSCIENTIFICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.calculator_standard_layout, LAYOUT_CALCULATORSTANDARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.fragment_height_measure_fool, LAYOUT_FRAGMENTHEIGHTMEASUREFOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.fragment_height_measure_home, LAYOUT_FRAGMENTHEIGHTMEASUREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.fragment_mycalculator, LAYOUT_FRAGMENTMYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.my_activity_hp_sleep_monitor, LAYOUT_MYACTIVITYHPSLEEPMONITOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_mycalculator gives 5, while a layout id of another module
    // gives 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check stops a view inflated from a different layout from being bound with this
      // layout's binding class; a missing tag and a wrong tag throw different exceptions.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CALCULATORSCIENTIFICLAYOUT: {
          if ("layout/calculator_scientific_layout_0".equals(tag)) {
            return new CalculatorScientificLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_scientific_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CALCULATORSTANDARDLAYOUT: {
          if ("layout/calculator_standard_layout_0".equals(tag)) {
            return new CalculatorStandardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calculator_standard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEIGHTMEASUREFOOL: {
          if ("layout/fragment_height_measure_fool_0".equals(tag)) {
            return new FragmentHeightMeasureFoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_height_measure_fool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEIGHTMEASUREHOME: {
          if ("layout/fragment_height_measure_home_0".equals(tag)) {
            return new FragmentHeightMeasureHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_height_measure_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCALCULATOR: {
          if ("layout/fragment_mycalculator_0".equals(tag)) {
            return new FragmentMycalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mycalculator is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACTIVITYHPSLEEPMONITOR: {
          if ("layout/my_activity_hp_sleep_monitor_0".equals(tag)) {
            return new MyActivityHpSleepMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_activity_hp_sleep_monitor is invalid. Received: " + tag);
        }
      }
    }
    // An id outside this module gives null rather than an exception.
    return null;
  }

  /**
   * This overload serves layouts whose root yields several views; none of the six has a case here,
   * so a known layout id still needs a tag on the first view and then gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into a variable name, so 1 gives "data"; an id with no entry gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This mapper pulls in no further mappers, so the list is empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Being a nested class, this table is built on the first convertBrIdToString call rather than
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The keys are the same tags that getDataBinder checks, so getLayoutId and getDataBinder agree
   * on every layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/calculator_scientific_layout_0", com.example.module_hzd_host.R.layout.calculator_scientific_layout);
      sKeys.put("layout/calculator_standard_layout_0", com.example.module_hzd_host.R.layout.calculator_standard_layout);
      sKeys.put("layout/fragment_height_measure_fool_0", com.example.module_hzd_host.R.layout.fragment_height_measure_fool);
      sKeys.put("layout/fragment_height_measure_home_0", com.example.module_hzd_host.R.layout.fragment_height_measure_home);
      sKeys.put("layout/fragment_mycalculator_0", com.example.module_hzd_host.R.layout.fragment_mycalculator);
      sKeys.put("layout/my_activity_hp_sleep_monitor_0", com.example.module_hzd_host.R.layout.my_activity_hp_sleep_monitor);
    }
  }
}
