/*
 * Wrapper that runs one queued task and then, in a finally block so an exception cannot stall the
 * queue, asks its executor to start the next.
 */
package unnamed;

class SerialExecutorTask implements Runnable {
    	
        final SerialExecutor2 executor;
		private final Runnable task;
        

        SerialExecutorTask(SerialExecutor2 executor, Runnable task) {
            this.executor = executor;
			this.task = task;
        }

        public void run() {
            try {
                task.run();
            } finally {
                executor.scheduleNext();
            }
        }
    }
