/*
 * Base for activities that pair a data-binding layout with a BaseViewModel subclass. onCreate
 * registers the activity with AppManager and lets the subclass read its parameters. It then
 * creates the view model through ViewModelFactory, inflates the layout (optionally inside
 * activity_base with its toolbar) and binds the view model. Finally it observes the view model's
 * UC events to show loading, show toasts, open ContainerActivity or finish. onDestroy undoes the
 * AppManager registration and closes any loading dialog.
 */
package com.obbetia.lib_base.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obbetia.lib_base.R
import com.obbetia.lib_base.databinding.ActivityBaseBinding
import com.obbetia.lib_base.util.ToastHelper
import com.obbetia.lib_base.widget.dialog.CommonLoadingDialog
import me.yokeyword.fragmentation.SupportActivity
import java.lang.reflect.ParameterizedType

/**
 * des: Activity 基类：绑定布局与 ViewModel，处理 ViewModel 发来的界面操作
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : SupportActivity() {
    lateinit var binding: V
    lateinit var viewModel: VM
    private var loadingDialog: CommonLoadingDialog? = null

    /** 页面布局 */
    abstract fun initContentView(): Int

    /** 布局中 ViewModel 变量的 BR id */
    abstract fun initVariableId(): Int

    /** true：页面放在带通用标题栏的 activity_base 中 */
    abstract fun useBaseLayout(): Boolean

    open fun initParam() = Unit

    open fun initData() = Unit

    open fun initViewObservable() = Unit

    /** 返回键：true 表示已处理 */
    open fun handleOnBackPressed(): Boolean = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(application as MyApplication)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        // initParam runs before the layout is built, and the observers are registered before
        // initData, so events raised by initData already have an observer.
        initParam()
        initViewDataBinding()
        registerUIChangeLiveDataCallBack()
        initData()
        initViewObservable()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewDataBinding() {
        // ViewModelProvider keeps one instance per activity across configuration changes; the
        // class comes from the subclass's generic arguments.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[viewModelClass()]
        if (useBaseLayout()) {
            val baseBinding = DataBindingUtil.setContentView<ActivityBaseBinding>(this, R.layout.activity_base)
            // The page layout is inflated into activityRoot, below the toolbar. Both bindings
            // receive the view model, so the toolbar can read its title and click commands.
            binding = DataBindingUtil.inflate(layoutInflater, initContentView(), baseBinding.activityRoot, true)
            baseBinding.setVariable(initVariableId(), viewModel)
            baseBinding.lifecycleOwner = this
        } else {
            binding = DataBindingUtil.setContentView(this, initContentView())
        }
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = this
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var cls: Class<*> = javaClass
        // Climbs to the class that extends BaseActivity directly, which must declare concrete type
        // arguments. For example, BaseActivity<CommonContainerBinding, CommonViewModel> yields
        // CommonViewModel at index 1. A type variable in that position makes the cast fail.
        while (cls.superclass != BaseActivity::class.java) cls = cls.superclass
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
    }

    private fun registerUIChangeLiveDataCallBack() {
        viewModel.UC.showLoadingEvent.observe(this) { showLoading() }
        viewModel.UC.dismissLoadingEvent.observe(this) { dismissLoading() }
        viewModel.UC.normalToastEvent.observe(this) { ToastHelper.showNormalToast(it) }
        viewModel.UC.errorToastEvent.observe(this) { ToastHelper.showErrorToast(it) }
        viewModel.UC.successToastEvent.observe(this) { ToastHelper.showSuccessToast(it) }
        viewModel.UC.startContainerActivityEvent.observe(this) { startContainerActivity(it.first, it.second) }
        viewModel.UC.finishEvent.observe(this) { finish() }
    }

    fun showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = CommonLoadingDialog(this)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 在容器页中打开 route 对应的 Fragment
     */
    fun startContainerActivity(route: String, bundle: Bundle? = null) = ContainerActivity.start(this, route, bundle)

    fun showNormalToast(msg: String) = ToastHelper.showNormalToast(msg)

    fun showErrorToast(msg: String) = ToastHelper.showErrorToast(msg)

    fun showSuccessToast(msg: String) = ToastHelper.showSuccessToast(msg)

    override fun onBackPressedSupport() {
        // The subclass sees the back press first; the default handling runs only when it returns
        // false.
        if (!handleOnBackPressed()) {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing as the activity goes away.
        loadingDialog?.dismiss()
        AppManager.getInstance().removeActivity(this)
    }
}
