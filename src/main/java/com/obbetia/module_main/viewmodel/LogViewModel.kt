/*
 * Fetches alarm logs, operation logs, one alarm's detail and that alarm's operation records from
 * DataRepository, and hands each outcome to the screen through the SingleLiveEvent fields in uc.
 * Every request follows the same pattern. The repository call goes through
 * RxThreadHelper.rxSchedulerHelper, and the loading indicator is shown on subscribe and dismissed
 * first in both callbacks. A response with errorCode 200 posts its data, and any other code or a
 * failure posts null. Only a failure also raises an error toast, so a null value alone does not
 * tell an observer which of the two happened.
 */
package com.obbetia.module_main.viewmodel

import com.obbetia.lib_base.base.BaseBean
import com.obbetia.lib_base.base.BaseViewModel
import com.obbetia.lib_base.base.MyApplication
import com.obbetia.lib_base.data.DataRepository
import com.obbetia.lib_base.data.bean.AlarmDetailBean
import com.obbetia.lib_base.data.bean.AlarmOperationBean
import com.obbetia.lib_base.data.bean.LogBean
import com.obbetia.lib_base.event.SingleLiveEvent
import com.obbetia.lib_base.extension.ApiSubscriberHelper
import com.obbetia.lib_base.util.RxThreadHelper

class LogViewModel(application: MyApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Created once per ViewModel and shared by every request method here, so the view observes one
     * set of events for all log calls.
     */
    val uc: UiChangeEvent = UiChangeEvent()

    /**
     * 异常日志列表
     * current --- 页码
     * size --- 页长
     */
    fun getAlarmLog(
        plantId: String,
        current: Int,
        size: Int,
        exceptionType: String? = null,
        status: Int? = null,
        dateRangeType: String? = null
    ) {
        // The optional filters default to null and go to the repository unchanged, so a caller
        // giving only plantId, current and size passes null for exceptionType, status and
        // dateRangeType.
        model.getAlarmLog(plantId, current, size, exceptionType, status, dateRangeType)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<LogBean>>() {
                override fun onResult(t: BaseBean<LogBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.queryLogListCompleteEvent.postValue(t.data)
                    } else {
                        // A non-200 code ends with null and no toast, unlike onFailed below, so
                        // the observer sees an empty result with no error message.
                        uc.queryLogListCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryLogListCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 异常日志&操作日志列表
     * logType --- 1 异常日志, 2 操作日志
     */
    fun getLogList(logType: Int, plantId: String, serialNumber: String, current: Int, size: Int) {
        // A logType other than 1 or 2 matches no branch. No request starts, no loading is shown
        // and nothing is posted, so an observer waiting on queryLogListCompleteEvent receives
        // nothing.
        when (logType) {
            2 -> {
                // serialNumber is used only by the logType 1 branch; this call passes an empty
                // string in its place.
                model.getOperationLog(plantId, "", current, size)
                    .compose(RxThreadHelper.rxSchedulerHelper(this))
                    .doOnSubscribe { showLoading() }
                    .subscribe(object : ApiSubscriberHelper<BaseBean<LogBean>>() {
                        override fun onResult(t: BaseBean<LogBean>) {
                            dismissLoading()
                            if (t.errorCode == 200) {
                                // getAlarmLog and both branches here post to the same
                                // queryLogListCompleteEvent, so a screen that runs more than one
                                // of them cannot tell from the value which request it answers.
                                uc.queryLogListCompleteEvent.postValue(t.data)
                            } else {
                                uc.queryLogListCompleteEvent.postValue(null)
                            }
                        }

                        override fun onFailed(msg: Int?) {
                            dismissLoading()
                            uc.queryLogListCompleteEvent.postValue(null)
                            showErrorToast(msg)
                        }
                    })
            }

            1 -> {
                model.getExceptionLog(plantId, serialNumber, current, size)
                    .compose(RxThreadHelper.rxSchedulerHelper(this))
                    .doOnSubscribe { showLoading() }
                    .subscribe(object : ApiSubscriberHelper<BaseBean<LogBean>>() {
                        override fun onResult(t: BaseBean<LogBean>) {
                            dismissLoading()
                            if (t.errorCode == 200) {
                                uc.queryLogListCompleteEvent.postValue(t.data)
                            } else {
                                uc.queryLogListCompleteEvent.postValue(null)
                            }
                        }

                        override fun onFailed(msg: Int?) {
                            dismissLoading()
                            uc.queryLogListCompleteEvent.postValue(null)
                            showErrorToast(msg)
                        }
                    })
            }
        }
    }

    /**
     * 异常日志详情
     */
    fun alarmLogDetail(id: String) {
        // The result goes to queryLogDetailCompleteEvent, which is separate from the list event,
        // so loading a detail does not touch a list observer.
        model.alarmLogDetail(id)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<AlarmDetailBean>>() {
                override fun onResult(t: BaseBean<AlarmDetailBean>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.queryLogDetailCompleteEvent.postValue(t.data)
                    } else {
                        uc.queryLogDetailCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryLogDetailCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * 异常日志操作记录
     */
    fun alarmLogOperationRecord(id: String) {
        model.alarmLogOperationRecord(id)
            .compose(RxThreadHelper.rxSchedulerHelper(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiSubscriberHelper<BaseBean<List<AlarmOperationBean>>>() {
                // A 200 response posts t.data as given, so an empty list stays distinct from the
                // null posted for a non-200 code or a failure.
                override fun onResult(t: BaseBean<List<AlarmOperationBean>>) {
                    dismissLoading()
                    if (t.errorCode == 200) {
                        uc.queryLogOperationCompleteEvent.postValue(t.data)
                    } else {
                        uc.queryLogOperationCompleteEvent.postValue(null)
                    }
                }

                override fun onFailed(msg: Int?) {
                    dismissLoading()
                    uc.queryLogOperationCompleteEvent.postValue(null)
                    showErrorToast(msg)
                }
            })
    }

    /**
     * A toolbar right-side click is forwarded as a null post; the value carries no data, only the
     * fact that the click happened.
     */
    override fun setToolbarRightClick() {
        uc.onRightClickEvent.postValue(null)
    }

    /**
     * Nested, not inner, so it holds no reference to the enclosing LogViewModel. Its event types
     * are nullable because each request posts null when it does not succeed.
     */
    class UiChangeEvent {

        /**
         * 异常日志列表完成通知
         */
        val queryLogListCompleteEvent = SingleLiveEvent<LogBean?>()

        /**
         * 异常日志详情通知
         */
        val queryLogDetailCompleteEvent = SingleLiveEvent<AlarmDetailBean?>()

        /**
         * 异常日志操作记录通知
         */
        val queryLogOperationCompleteEvent = SingleLiveEvent<List<AlarmOperationBean>?>()

        /**
         * 工具栏右侧点击通知
         */
        val onRightClickEvent = SingleLiveEvent<LogBean?>()

    }
}
