/*
 * Runs shell commands by starting one sh or su process and writing each command line to its stdin,
 * followed by exit. Output is drained while the process runs, stderr on a second thread and stdout
 * on the calling thread, then the exit code and both texts go into a CommandResult. The
 * single-command overload only wraps its argument in an array. Exceptions are logged, not thrown,
 * so a result still holding -1 signals that the run did not complete.
 */
package com.android.buttonassignment.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommandExecution {
    /**
     * 执行单条命令并返回结果
     */
    public static CommandResult execCommand(String command, boolean isRoot) {
        return execCommand(new String[] { command }, isRoot);
    }

    /**
     * 执行多条命令并返回结果
     */
    public static CommandResult execCommand(String[] commands, boolean isRoot) {
        CommandResult commandResult = new CommandResult();
        // Null or empty input returns a result with code -1 and null messages without starting any
        // process.
        if (commands == null || commands.length == 0) {
            return commandResult;
        }

        Process process = null;// 系统进程
        DataOutputStream os = null;
        BufferedReader successResult = null;// 执行结果信息
        BufferedReader errorResult = null;// 执行失败信息
        try {
            // With isRoot the su binary is launched; if it cannot be started, exec throws and the
            // catch below only logs the message.
            process = Runtime.getRuntime().exec(isRoot ? COMMAND_SU : COMMAND_SH);// 进入系统
            os = new DataOutputStream(process.getOutputStream());// 操作数据流
            for (String command : commands) {// 循环执行
                // Null entries are skipped; each command is followed by a newline so the shell
                // runs it before the next one arrives.
                if (command != null) {
                    os.write(command.getBytes());// 写入命令
                    os.writeBytes(COMMAND_LINE_END);// 换行、执行
                    os.flush();
                }
            }
            // Without the trailing exit the shell would keep waiting on stdin, and the readLine
            // loops below would never reach end of stream.
            os.writeBytes(COMMAND_EXIT);// 退出
            os.flush();
            StringBuilder successMsg = new StringBuilder();// 执行结果消息缓存
            StringBuilder errorMsg = new StringBuilder();// 失败原因缓存
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // Both pipes are read while the shell runs, stderr on its own thread, so a full pipe
            // never blocks the shell.
            final BufferedReader errorReader = errorResult;
            // errorMsg is written only by this thread until join returns, so reading it afterwards
            // on the calling thread sees every line.
            Thread errorThread = new Thread(() -> {
                try {
                    String line;
                    // 获取错误原因
                    while ((line = errorReader.readLine()) != null) {
                        errorMsg.append(line).append(COMMAND_LINE_END);
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            });
            errorThread.start();
            String s;
            // 获取结果
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s).append(COMMAND_LINE_END);
            }
            // Joining before waitFor makes sure errorMsg is complete before it is copied into the
            // result.
            errorThread.join();
            commandResult.result = process.waitFor();// 正常执行最后打印的都是0
            // 错误返回其他code
            commandResult.successMsg = successMsg.toString();
            commandResult.errorMsg = errorMsg.toString();
        }
        catch (Exception e) {
            String msg = e.getMessage();
            if (msg != null) {
                Log.e(TAG, msg);
            }
            else {
                e.printStackTrace();
            }
        }
        finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            }
            catch (IOException e) {
                String msg = e.getMessage();
                if (msg != null) {
                    Log.e(TAG, msg);
                }
                else {
                    e.printStackTrace();
                }
            }

            // destroy runs on every path, so a shell still alive after an exception is stopped
            // rather than left running.
            if (process != null) {
                process.destroy();
            }
        }
        return commandResult;
    }

    /**
     * 封装结果
     */
    public static class CommandResult {
        /** 结果返回码, 0表示正常 */
        public int result = -1;
        /** 成功时信息 */
        public String successMsg;
        /** 失败时信息 */
        public String errorMsg;
    }

    /** 日志 Tag */
    public static final String TAG = "CommandExecution";
    /** su 命令 */
    public static final String COMMAND_SU = "su";
    /** sh 命令 */
    public static final String COMMAND_SH = "sh";
    /** 退出命令 */
    public static final String COMMAND_EXIT = "exit\n";
    /** 换行 ，执行 */
    public static final String COMMAND_LINE_END = "\n";
}
