/*
 * Builds the screen in code: a container fills the space above a TabLayout with three tabs.
 * Selecting a tab calls show, which hides every fragment and then shows the one tagged for that
 * tab, creating it on the first visit. On a first start tab 0 is shown. After recreation, the
 * fragment manager puts the restored fragments back into the container by its fixed id.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/** The launcher: the home, tools and calculator fragments behind three tabs. */
class HeightMeasureMainActivity : AppCompatActivity() {

    /**
     * List order is tab order: show indexes this list by tab position and tags each fragment as
     * tab plus that index.
     */
    private val tabs: List<Pair<String, () -> Fragment?>> = listOf(
        "首页" to { HeightMeasureHomeFragment() },
        "工具" to { HeightMeasureFoolFragment() },
        "计算器" to { MyCalculatorFragment() },
    )

    // A fixed id, so fragments restored after a rotation find their container again.
    private val container by lazy { FrameLayout(this).apply { id = android.R.id.tabcontent } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabLayout = TabLayout(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(tabLayout)
        })
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This runs only on a first start, because after recreation the fragments are already back
        // in the manager.
        if (savedInstanceState == null) show(0)
    }

    private fun show(position: Int) {
        val tag = "tab$position"
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding everything and then showing one fragment in a single transaction leaves only the
        // chosen tab visible.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) transaction.show(shown)
        else tabs[position].second()?.let { transaction.add(container.id, it, tag) }
        transaction.commit()
    }
}
