package unnamed;

import java.util.concurrent.Callable;

/**
 * 参数异步任务
 *
 * @param <Params> 参数
 * @param <Result> 结果
 */
public abstract class ParamCallable<Params, Result> implements Callable<Result> {

    /**
     * Filled in by the creator before call() runs. The package-private constructor limits
     * subclasses to this package.
     */
    public Params[] params;

    ParamCallable() {
    }
}
