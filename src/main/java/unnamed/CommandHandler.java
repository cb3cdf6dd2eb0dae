/*
 * Handler that turns a command's status codes into callback calls on the handler's thread: message
 * codes 1 to 5 map to start, running, failure, success and finish.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ta.mvc.command.TACommand;

public class CommandHandler extends Handler 
{
        final TACommand command;

        public CommandHandler(TACommand command)
        {
            this.command = command;
        }

        @Override
        public void handleMessage(Message msg) 
        {
            switch (msg.what) 
            {
            case 1:
                TACommand.getCallback(command).onStart();
                break;
            case 2:
                // Running, failure and success each pass the command's current response; start and
                // finish pass nothing, and any other code is ignored.
                TACommand.getCallback(command).onRuning(command.getResponse());
                break;
            case 3:
                TACommand.getCallback(command).onFailure(command.getResponse());
                break;
            case 4:
                TACommand.getCallback(command).onSuccess(command.getResponse());
                break;
            case 5:
                TACommand.getCallback(command).onFinish();
                break;
            default:
                break;
            }
        }
    }
