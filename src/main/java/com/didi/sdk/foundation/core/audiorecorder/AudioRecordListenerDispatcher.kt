/*
 * Routes every audio event in one place: callbacks from the recorder, the uploader and the
 * business managers (login, online state, order serving, TTS) come into this one object and go
 * back out to outside subscribers. Most handlers log first, then update the shared
 * recordController and/or reporter from AudioRecordContext, and only then notify a snapshot of the
 * matching listener set. So subscribers always see the controller already in its new state. doInit
 * must run before any manager events arrive, and deInit undoes it through the same providers.
 * Subscribers are kept in synchronized hash sets, one set per event kind.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.logger
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.recordController
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext.reporter
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections

/**
 * Short name for the slimmed-down upload record type that convert2Simple builds and upload
 * listeners receive.
 */
private typealias SimpleRecord = AudioRecordUploadListener.SimpleRecord

/**
 * Prefix used in every log line written here, so the dispatcher's messages can be filtered
 * together.
 */
private const val TAG = "AudioRecordListenerDispatcher"

/**
 * 负责音频服务所有监听器的借口分发
 *
 * Managers are held as providers and called on every doInit and deInit, so each call resolves
 * the current instance. A provider returning null makes that source be skipped without error.
 */
class AudioRecordListenerDispatcher(
        private val passportManagerProvider: () -> BizPassportManager?,
        private val onlineStateManagerProvider: () -> BizOnlineStateManager?,
        private val orderServingManagerProvider: () -> BizOrderServingManager?,
        private val ttsServiceProvider: () -> TtsService?
) : AudioUploader.UploadListener, AudioRecorder.RecordListener, AudioRecorder.OnErrorListener, AudioRecorder.DurationChangedListener, LoginStateChangedListener, TtsListener, OrderOrStateChangedListener, TravelServingStateChangedListener, OnlineStateChangedListener {

    /**
     * Each listener set is created lazily on first use and wrapped with
     * Collections.synchronizedSet, so add and remove from different threads do not corrupt it.
     * Being a HashSet, registering the same listener twice keeps one entry, decided by its
     * equals/hashCode, and the order in which listeners are notified is not defined.
     */
    private val recordStateListeners: MutableSet<AudioRecordStateListener> by lazy { Collections.synchronizedSet(HashSet<AudioRecordStateListener>()) }

    private val recordErrorListeners: MutableSet<AudioRecordErrorListener> by lazy { Collections.synchronizedSet(HashSet<AudioRecordErrorListener>()) }

    private val recordDurationListeners: MutableSet<AudioRecordDurationListener> by lazy { Collections.synchronizedSet(HashSet<AudioRecordDurationListener>()) }

    private val micPermissionChangedListeners: MutableSet<MicPermissionCheckCallback> by lazy { Collections.synchronizedSet(HashSet<MicPermissionCheckCallback>()) }

    private val audioUploadListeners: MutableSet<AudioRecordUploadListener> by lazy { Collections.synchronizedSet(HashSet<AudioRecordUploadListener>()) }

    private val loginStateListeners: MutableSet<LoginStateChangedListener> by lazy { Collections.synchronizedSet(HashSet<LoginStateChangedListener>()) }

    private val onlineStateListeners: MutableSet<OnlineStateChangedListener> by lazy { Collections.synchronizedSet(HashSet<OnlineStateChangedListener>()) }

    private val travelServingStateListeners: MutableSet<TravelServingStateChangedListener> by lazy { Collections.synchronizedSet(HashSet<TravelServingStateChangedListener>()) }

    private val orderOrStateListeners: MutableSet<OrderOrStateChangedListener> by lazy { Collections.synchronizedSet(HashSet<OrderOrStateChangedListener>()) }

    private val ttsListeners: MutableSet<TtsListener> by lazy { Collections.synchronizedSet(HashSet<TtsListener>()) }


    /**
     * Subscribes this dispatcher to each manager the providers return at this moment; a null
     * manager is skipped silently. The order-serving provider is called once per registration, so
     * both calls resolve it afresh.
     */
    fun doInit() {
        passportManagerProvider()?.registerLoginStateChangedListener(this)
        onlineStateManagerProvider()?.registerOnlineStateChangedListener(this)
        orderServingManagerProvider()?.registerTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.registerOrderOrStateChangeListener(this)
        ttsServiceProvider()?.registerTtsListener(this)
    }

    /**
     * Unregistration goes only to the instances the providers return now, so they need to be the
     * same objects doInit registered with for this to detach the dispatcher.
     */
    fun deInit() {
        passportManagerProvider()?.unregisterLoginStateChangedListener(this)
        onlineStateManagerProvider()?.unregisterOnlineStateChangedListener(this)
        orderServingManagerProvider()?.unregisterTravelServingStateChangedListener(this)
        orderServingManagerProvider()?.unregisterOrderOrStateChangeListener(this)
        ttsServiceProvider()?.unregisterTtsListener(this)
    }


    /**
     * 注册录音状态监听
     * @param listener 录音状态监听
     */
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        logger.info("${TAG} -> 注册录音状态监听：$listener")
        // Adding a listener that is already present is a no-op.
        recordStateListeners.add(listener)
    }

    /**
     * 反注册录音状态监听
     * @param listener 录音状态监听
     */
    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        logger.info("${TAG} -> 反注册录音状态监听：$listener")
        // Removing a listener that was never registered is a no-op.
        recordStateListeners.remove(listener)
    }

    /**
     * /分发录音状态事件：开始
     */
    override fun onStart() {
        logger.info("${TAG} -> 分发录音状态变化事件：已开始录音")
        // The controller is updated before subscribers run, so a listener that queries recording
        // state inside the callback sees it already started.
        recordController.start()
        // Iterating a copy made by toList lets a listener register or unregister during its
        // callback without breaking the loop; such changes apply from the next event.
        recordStateListeners.toList().forEach { it.onAudioRecordStart() }
    }

    /**
     * 分发录音状态事件：再开始
     */
    override fun onResume() {
        logger.info("${TAG} -> 分发录音状态变化事件：已继续开始录音")
        // Resume drives the controller exactly like a fresh start; only the listener callback
        // differs.
        recordController.start()
        recordStateListeners.toList().forEach { it.onAudioRecordResume() }
    }

    /**
     * 分发录音状态事件：暂停
     */
    override fun onPause() {
        logger.info("${TAG} -> 分发录音状态变化事件：已暂停录音")
        recordController.pause()
        recordStateListeners.toList().forEach { it.onAudioRecordPause() }
    }

    /**
     * 分发录音状态事件：停止
     */
    override fun onStop() {
        logger.info("${TAG} -> 分发录音状态变化事件：已停止录音")
        // A recorder stop is mapped to recordController.pause, not stop; in this class
        // recordController.stop is reached only from onTravelEnd.
        recordController.pause()
        recordStateListeners.toList().forEach { it.onAudioRecordStop() }
    }

    /**
     * 注册录音启动报错监听：如果录音启动报错，会立刻暂停录音
     * @param listener 报错监听
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        logger.info("${TAG} -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    /**
     * 反注册录音启动报错监听
     * @param listener 报错监听
     */
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        logger.info("${TAG} -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    /**
     * 分发录音启动报错事件
     * @param errCode 错误码
     */
    override fun onError(errCode: Int) {
        logger.info("${TAG} -> 分发录音启动报错事件：$errCode")
        // A start error pauses the controller first, before error listeners are told, matching the
        // register method's promise that recording is paused right away.
        recordController.pause()
        recordErrorListeners.toList().forEach { it.onError(errCode) }
    }

    /**
     * 注册录音时长监听
     * @param listener 录音时长监听
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        logger.info("${TAG} -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    /**
     * 反注册录音时长监听
     * @param listener 录音时长监听
     */
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        logger.info("${TAG} -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * 录音时长变化
     * @param duration 时长
     */
    override fun onTimeTick(duration: Int) {
        // No logging here, because this tick fires repeatedly while recording; the duration is
        // passed through unchanged.
        recordDurationListeners.toList().forEach { it.onTimeTick(duration) }
    }


    /**
     * 注册麦克风授权状态变化监听
     * @param listener 麦克风授权状态变化监听
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger.info("${TAG} -> 注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.add(listener)
    }

    /**
     * 反注册麦克风授权状态变化监听
     * @param listener 麦克风授权状态变化监听
     */
    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        logger.info("${TAG} -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.remove(listener)
    }

    /**
     * 分发麦克风权限已授予
     */
    fun notifyMicPermissionGranted() {
        logger.info("${TAG} -> 分发麦克风权限已授予事件")
        // Grant enables recording and reports true before listeners hear of it; the denied path
        // below mirrors this with disableRecording and false.
        recordController.enableRecording()
        reporter.updateMicPermission(true)
        micPermissionChangedListeners.toList().forEach { it.onMicPermissionGranted() }
    }

    /**
     * 分发麦克风已被禁止
     */
    fun notifyMicPermissionDenied() {
        logger.info("${TAG} -> 分发麦克风权限已禁止事件")
        // Uses the same disableRecording call as going offline, so both a permission loss and an
        // offline event switch recording off through one controller method.
        recordController.disableRecording()
        reporter.updateMicPermission(false)
        micPermissionChangedListeners.toList().forEach { it.onMicPermissionDenied() }
    }

    /**
     * 注册录音上传结果监听
     * @param listener 录音上传结果监听
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        logger.info("${TAG} -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    /**
     * 反注册录音上传结果监听
     * @param listener 录音上传结果监听
     */
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        logger.info("${TAG} -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    /**
     * 上传录音成功回调
     * @param recordResult 音频返回结果
     */
    override fun onSuccess(recordResult: RecordResult) {
        logger.info("${TAG} -> 录音上传成功：$recordResult")
        // The reporter receives the full RecordResult, while subscribers only get the reduced
        // SimpleRecord.
        reporter.onSuccess(recordResult)
        // convert2Simple runs inside the loop, so each listener gets its own SimpleRecord
        // instance.
        audioUploadListeners.toList().forEach { it.onSuccess(recordResult.convert2Simple()) }
    }

    /**
     * 上传录音失败回调
     * @param recordResult 音频返回结果
     * @param errno 错误码
     * @param t 异常
     */
    override fun onFail(recordResult: RecordResult, errno: Int, t: Throwable?) {
        logger.info("${TAG} -> 录音上传失败：errNo = $errno, $recordResult")
        reporter.onFail(recordResult, errno, t)
        // The throwable may be null and is forwarded as is to both the reporter and every
        // listener.
        audioUploadListeners.toList().forEach { it.onFail(recordResult.convert2Simple(), errno, t) }
    }

    /**
     * 将数据转换为简化版
     * @receiver 完整版的数据
     */
    private fun RecordResult.convert2Simple(): SimpleRecord = SimpleRecord(path, duration, size, startTime, endTime, taskId, status)


    /**
     * 注册登录状态变化监听
     * @param listener 登录状态变化监听
     */
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger.info("${TAG} -> 注册登录状态变化监听：$listener")
        loginStateListeners.add(listener)
    }

    /**
     * 反注册登录状态变化监听
     * @param listener 登录状态变化监听
     */
    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        logger.info("${TAG} -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    /**
     * 登录状态变化
     * @param isLogin true: 已登录，false：已经登出
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        logger.info("${TAG} -> ${if (isLogin) "已登录" else "已登出"}")
        // when over a Boolean with both true and false covered is exhaustive, so no else branch is
        // needed; login calls onLogin and logout calls onLogout on the controller.
        with(recordController) {
            when (isLogin) {
                true -> onLogin()
                false -> onLogout()
            }
        }
        // The reporter is updated after the controller and before subscribers, the same order used
        // for online state below.
        reporter.updateLoginState(isLogin)
        loginStateListeners.toList().forEach { it.onLoginStateChanged(isLogin) }
    }

    /**
     * 注册出收车状态变化监听
     * @param listener 监听
     */
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger.info("$TAG -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    /**
     * 反注册出收车状态变化监听
     * @param listener 监听
     */
    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        logger.info("$TAG -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    /**
     * 出收车状态变化
     * @param isOnline true: 已出车，false：已收车
     * @param triggeredBySetOnline true: 手动出收车，false：被动出收车
     */
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // For example, triggeredBySetOnline = true with isOnline = false logs "手动收车成功", while
        // false/true logs "被动出车成功".
        logger.info("$TAG -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")
        with(recordController) {
            when (isOnline) {
                // Going online enables recording and going offline disables it. The mic-permission
                // notifications call the same pair, so whichever of these events arrives last sets
                // the controller's enable state.
                true -> enableRecording()
                false -> disableRecording()
            }
        }
        // Both flags are reported, so the reporter can tell manual from passive changes.
        reporter.updateOnlineState(isOnline, triggeredBySetOnline)
        onlineStateListeners.toList().forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
    }


    /**
     * 注册行程服务状态变更监听
     * @param listener 监听
     */
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger.info("$TAG -> 注册订单状态变化监听：$listener")
        // Listeners here receive only the begin/end travel callbacks, not order changes.
        travelServingStateListeners.add(listener)
    }

    /**
     * 反注册行程服务状态变更监听
     * @param listener 监听
     */
    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        logger.info("$TAG -> 反注册订单状态变化监听：$listener")
        travelServingStateListeners.remove(listener)
    }

    /**
     * 行程开始服务回调
     */
    override fun onTravelBegin() {
        logger.info("$TAG -> 行程开始服务")
        // Trip start calls travelBegin on the controller rather than start, so beginning a trip is
        // handled separately from the recorder's own start callback.
        recordController.travelBegin()
        travelServingStateListeners.toList().forEach { it.onTravelBegin() }
    }

    /**
     * 行程停止服务回调
     */
    override fun onTravelEnd() {
        logger.info("$TAG -> 行程停止服务")
        // Trip end is the only path in this class that calls recordController.stop; recorder stops
        // and errors only pause.
        recordController.stop()
        travelServingStateListeners.toList().forEach { it.onTravelEnd() }
    }

    /**
     * 注册订单或其状态变化监听
     * @param listener 监听
     */
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger.info("$TAG -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    /**
     * 反注册订单或其状态变化监听
     * @param listener 监听
     */
    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        logger.info("$TAG -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    /**
     * 订单或其状态变化
     * @param order 新的状态信息
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        // Only the order id is logged. Order changes touch neither the controller nor the
        // reporter; they are forwarded unchanged.
        logger.info("$TAG -> 订单或其状态已变化：${order.orderId}")
        orderOrStateListeners.toList().forEach { it.onOrderOrStateChanged(order) }
    }

    /**
     * 注册TTS播报监听
     * @param listener 监听
     */
    fun registerTtsListener(listener: TtsListener) {
        logger.info("$TAG -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    /**
     * 反注册TTS播报监听
     * @param listener 监听
     */
    fun unregisterTtsListener(listener: TtsListener) {
        logger.info("$TAG -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    /**
     * TTS播报开始
     * @param taskId 播报任务ID
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // Forwarded without logging or any controller work; ttsData may be null and len is passed
        // through unchecked.
        ttsListeners.toList().forEach { it.onTtsStart(taskId, ttsData, len) }
    }

    /**
     * TTS播报停止
     * @param taskId 播报任务ID
     */
    override fun onTtsStop(taskId: Int) {
        // Stop carries only the task id, which lets subscribers pair it with the matching
        // onTtsStart.
        ttsListeners.toList().forEach { it.onTtsStop(taskId) }
    }
}
