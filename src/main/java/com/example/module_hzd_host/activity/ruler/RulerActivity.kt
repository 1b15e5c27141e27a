/*
 * Shows the ruler layout with a toolbar whose navigation icon closes the activity. The activity
 * holds no state beyond its view binding.
 */
package com.example.module_hzd_host.activity.ruler

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.module_hzd_host.databinding.ActivityRulerBinding

class RulerActivity : AppCompatActivity() {
    private lateinit var binding:ActivityRulerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRulerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 设置导航栏图标点击监听器，当点击导航栏图标时关闭当前页面
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
