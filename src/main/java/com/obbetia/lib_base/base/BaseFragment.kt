/*
 * Fragment counterpart of BaseActivity. onCreateView creates the view model through
 * ViewModelFactory, inflates and binds the layout (optionally inside activity_base), and wraps it
 * in a FrameLayout. onViewCreated then observes the UC events on the view lifecycle. Loading
 * requests go to the host's dialog when the host is a BaseActivity. showLoadingStatePage covers
 * this fragment's content with a page until loading ends, an error toast arrives or 3 seconds
 * pass.
 */
package com.obbetia.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obbetia.lib_base.databinding.ActivityBaseBinding
import com.obbetia.lib_base.databinding.CommonLoadingLayoutBinding
import com.obbetia.lib_base.util.ToastHelper
import me.yokeyword.fragmentation.SupportFragment
import java.lang.reflect.ParameterizedType

/**
 * des: Fragment 基类：绑定布局与 ViewModel，处理 ViewModel 发来的界面操作
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : SupportFragment() {
    lateinit var binding: V
    lateinit var viewModel: VM
    private var loadingStatePage: View? = null

    abstract fun initContentView(): Int

    abstract fun initVariableId(): Int

    /** true：页面放在带通用标题栏的 activity_base 中 */
    abstract fun useBaseLayout(): Boolean

    open fun initData() = Unit

    open fun initViewObservable() = Unit

    /** true：返回时关闭宿主 Activity */
    open fun isBackFinish(): Boolean = false

    open fun isStatusBarTranslucent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so each fragment gets its own view model, which is kept when
        // the view is recreated.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireActivity().application as MyApplication))[viewModelClass()]
        val content = if (useBaseLayout()) {
            val baseBinding = ActivityBaseBinding.inflate(inflater, container, false)
            binding = DataBindingUtil.inflate(inflater, initContentView(), baseBinding.activityRoot, true)
            baseBinding.setVariable(initVariableId(), viewModel)
            // Using viewLifecycleOwner ties LiveData updates to the view rather than the fragment,
            // so they stop when the view is destroyed.
            baseBinding.lifecycleOwner = viewLifecycleOwner
            baseBinding.root
        } else {
            binding = DataBindingUtil.inflate(inflater, initContentView(), container, false)
            binding.root
        }
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // 外层的 FrameLayout 用来盖上加载页
        return FrameLayout(inflater.context).apply { addView(content) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var cls: Class<*> = javaClass
        // The class extending BaseFragment directly must fix both type arguments; index 1 is the
        // view model class.
        while (cls.superclass != BaseFragment::class.java) cls = cls.superclass
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view because the observers use viewLifecycleOwner; a recreated view
        // registers a fresh set.
        registerUIChangeLiveDataCallBack()
        initData()
        initViewObservable()
    }

    private fun registerUIChangeLiveDataCallBack() {
        // Null when the host is not a BaseActivity; loading then shows no dialog, and only the
        // state page reacts.
        val host = requireActivity() as? BaseActivity<*, *>
        viewModel.UC.showLoadingEvent.observe(viewLifecycleOwner) { host?.showLoading() }
        // Ending loading also removes the state page, as an error toast does below.
        viewModel.UC.dismissLoadingEvent.observe(viewLifecycleOwner) {
            host?.dismissLoading()
            hideLoadingStatePage()
        }
        viewModel.UC.normalToastEvent.observe(viewLifecycleOwner) { ToastHelper.showNormalToast(it) }
        viewModel.UC.errorToastEvent.observe(viewLifecycleOwner) {
            hideLoadingStatePage()
            ToastHelper.showErrorToast(it)
        }
        viewModel.UC.successToastEvent.observe(viewLifecycleOwner) { ToastHelper.showSuccessToast(it) }
        viewModel.UC.startContainerActivityEvent.observe(viewLifecycleOwner) { startContainerActivity(it.first, it.second) }
        viewModel.UC.finishEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
    }

    /**
     * 盖上加载页，直到第一次结束加载、出错，或最多 3 秒
     */
    fun showLoadingStatePage() {
        // Needs the FrameLayout built in onCreateView; a second call while the page is shown does
        // nothing.
        val root = view as? FrameLayout ?: return
        if (loadingStatePage != null) return
        val page = CommonLoadingLayoutBinding.inflate(layoutInflater, root, false).root
        // Clickable so that touches do not reach the content underneath.
        page.isClickable = true
        root.addView(page)
        loadingStatePage = page
        // Removes the page after 3000 ms if neither dismissLoading nor an error has done so.
        page.postDelayed({ hideLoadingStatePage() }, 3000)
    }

    private fun hideLoadingStatePage() {
        // With no page shown, this only resets the field.
        loadingStatePage?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingStatePage = null
    }

    /** 返回：页面是 Activity 的根页面或 isBackFinish() 时关闭 Activity，否则出栈 */
    fun back() {
        // A back stack count of 0 means this is the activity's root page, so the activity is
        // finished instead of popped.
        if (isBackFinish() || parentFragmentManager.backStackEntryCount == 0) {
            requireActivity().finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    fun startContainerActivity(route: String, bundle: Bundle? = null) =
        ContainerActivity.start(requireContext(), route, bundle)

    fun showNormalToast(msg: String) = ToastHelper.showNormalToast(msg)

    fun showErrorToast(msg: String) = ToastHelper.showErrorToast(msg)

    fun showSuccessToast(msg: String) = ToastHelper.showSuccessToast(msg)
}
