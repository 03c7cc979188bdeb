package app.task.callback;

import app.autostart.StringHelper;
import app.logging.callback.Callback2;
import app.logging.callback.Listener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 可取消的回调基类
 *
 * 设计目的：
 *   提供一个"开关"，取消后不再把结果或错误转发给实际的回调
 *
 * @param <T> 传递给回调的数据类型
 */
public abstract class CancelableCallback<T> implements Listener<T> {

    // ==================== 状态管理 ====================

    /**
     * 状态标记
     * 0 = 活跃状态（可以执行回调）
     * 1 = 已取消（不执行任何回调）
     */
    public int state;

    // ==================== 组件字段 ====================

    /** 回调参数 */
    public Listener.Params params;

    /** 实际的回调实现（代理模式） */
    public Callback2<T> delegate;

    static {
        new Companion(null);
    }


    // ==================== 构造方法 ====================

    /**
     * 构造方式：必须传入 Params
     *
     * @param p 回调参数
     */
    public CancelableCallback(Listener.Params p) {
        Intrinsics.checkNotNullParameter(p, StringHelper.decodeString(""));
        this.params = p;
    }


    // ==================== 取消控制 ====================

    /**
     * 取消回调
     *
     * 作用：标记此回调为已取消，阻止所有后续回调执行
     */
    @Override
    public void cancel() {
        this.state = 1;
    }


    // ==================== Listener 接口实现 ====================

    @Override
    public Listener.Params getParams() {
        return this.params;
    }

    /**
     * 处理成功结果（带取消检查）
     *
     * 工作流程：
     *   1. 检查 delegate 是否为 null
     *   2. 检查 state 是否为取消状态
     *   3. 两个条件都满足时才执行回调
     *
     * @param sender 回调数据
     */
    @Override
    public void onResult(T sender) {
        // 条件1：delegate 不为 null（有效回调）
        // 条件2：state != 1（未被取消）
        if ((this.delegate != null) && (this.state != 1)) {
            this.delegate.onResult(sender);
        }
    }

    /**
     * 处理错误结果（带取消检查）
     *
     * 工作流程：
     *   1. 检查是否已被取消
     *   2. 未取消时执行错误回调
     *
     * 设计思路：
     *   与 onResult 使用相同的检查逻辑
     *
     * @param sender 回调数据
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     */
    @Override
    public void onError(T sender, int errorCode, String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, StringHelper.decodeString(""));
        if ((this.delegate != null) && (this.state != 1)) {
            this.delegate.onError(sender, errorCode, errorMsg);
        }
    }


    // ==================== 委托链管理 ====================

    /**
     * 设置实际的回调实现
     *
     * 作用：将执行委托给另一个回调对象
     *
     * 执行流程：
     *   onResult(sender)
     *         ↓
     *     检查 state
     *         ↓
     *   调用 delegate.onResult(sender)
     *
     * @param delegate 实际的回调实现
     */
    @Override
    public void setDelegate(Callback2<T> delegate) {
        Intrinsics.checkNotNullParameter(delegate, StringHelper.decodeString(""));
        this.delegate = delegate;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
