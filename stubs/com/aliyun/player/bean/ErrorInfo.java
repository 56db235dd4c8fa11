// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorInfo: a failure reported to
// IPlayer.OnErrorListener. No member is read in this project.
package com.aliyun.player.bean;

public class ErrorInfo {
}
