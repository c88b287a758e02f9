/*
 * Singleton TCP client on Netty 3. connect builds a pipeline that splits inbound bytes on a NUL
 * byte or CRLF, decodes and encodes UTF-8 strings, and passes messages to
 * WlPlatformClientMessageHandler. The channel field is filled only through register and cleared by
 * unRegister, and isConnected depends on it. sendString appends a NUL terminator and writes
 * directly when connected. Otherwise it starts a reconnect on ThreadPool and reports failure.
 * SendThread drains sendQueue through sendString while sendFlag is true and a channel is
 * connected.
 */
package com.zalviro.cloudapp.base.netty;

import android.util.Log;

import app.base.AppConstants;
import app.util.ThreadPool;
import com.orhanobut.logger.Logger;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.frame.DelimiterBasedFrameDecoder;
import org.jboss.netty.handler.codec.string.StringDecoder;
import org.jboss.netty.handler.codec.string.StringEncoder;
import org.jboss.netty.util.CharsetUtil;
import org.jboss.netty.util.internal.DeadLockProofWorker;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class WlPlatformClient {

    /**
     * Created lazily on the first getInstance() call.
     */
    public static WlPlatformClient instance;

    /**
     * Built together with the client; its loop is driven by sendFlag and sendQueue.
     */
    public SendThread sendThread = new SendThread();

    /**
     * Loop condition for SendThread; connect sets it back to true.
     */
    public boolean sendFlag = true;

    /**
     * Holds up to 5000 pending commands for SendThread.
     */
    public ArrayBlockingQueue<String> sendQueue = new ArrayBlockingQueue<String>(5000);

    public Channel channel;

    /**
     * Created on the first connect and reused by later reconnects, so the boss and worker pools
     * are not created again.
     */
    private NioClientSocketChannelFactory socketChannelFactory;


    public static WlPlatformClient getInstance() {
        if (instance == null) {
            instance = new WlPlatformClient();
        }
        return instance;
    }

    public class SendThread extends Thread {

        private SendThread() {
        }

        @Override
        public void run() {
            // While not connected, each pass skips take() and checks isConnected() again right
            // away. Once connected, take() blocks until a command arrives.
            while (sendFlag) {
                try {
                    if (WlPlatformClient.getInstance().isConnected()) {
                        String sendCmd = sendQueue.take();
                        if (sendCmd != null) {
                            Log.e("----send", sendCmd + "++++++++++++");
                            WlPlatformClient.getInstance().sendString(sendCmd);
                        }
                    }
                } catch (InterruptedException e) {
                    // sendThread is this same thread, so this restores its interrupt flag; the
                    // loop keeps going while sendFlag is true.
                    sendThread.interrupt();
                }
            }
        }
    }

    /**
     * 插入发送指令
     *
     * @param cmd
     */
    public void insertCmd(String cmd) {
        // offer() does not block: when the queue already holds 5000 commands, it returns false and
        // the command is dropped.
        sendQueue.offer(cmd);
    }

    /**
     * Stand-alone run: it connects only if socketPort is non-empty, then sends an opcode 0
     * identity frame, prints whether it succeeded, and sends an opcode 2 message.
     */
    public static void main(String[] args) throws InterruptedException {
        String port = AppConstants.socketPort;
        if (port == null) {
            Logger.d("SOCKET_IP为空");
        } else {
            if (!"".equals(port)) {
                // 连接TCP服务
                WlPlatformClient.getInstance().connect(AppConstants.socketIp, Integer.parseInt(AppConstants.socketPort));
            }
        }
        // 发送客户端身份信息
        NettyFuture sendFuture = WlPlatformClient.getInstance().sendString("{opcode:'0',uuid:'00000000000000000'}");
        System.out.println(sendFuture.isSuccess());
        // 发送客户端信息
        sendFuture = WlPlatformClient.getInstance().sendClientMessage(new ToClientMessage("00000000000000000", "987654332345676543456"));
    }

    /**
     * Every call returns new buffers: one for byte 0 and one for CR LF (13, 10), so either
     * sequence ends an inbound frame.
     */
    public static ChannelBuffer[] zeroDelimiter() {
        return new ChannelBuffer[]{
                // 这里用来定义TCP协议中的粘包分隔符
                ChannelBuffers.wrappedBuffer(new byte[]{0}),
                ChannelBuffers.wrappedBuffer(new byte[]{13, 10})
        };
    }

    /**
     * The connect is asynchronous: the returned future is not awaited and channel is not set here,
     * so isConnected() stays false until register is called.
     */
    public void connect(String host, int port) {
        if (socketChannelFactory == null) {
            socketChannelFactory = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool());
        }
        ClientBootstrap bootstrap = new ClientBootstrap(socketChannelFactory);
        // A connection attempt gives up after 5000 ms.
        bootstrap.setOption("connectTimeoutMillis", 5000);
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            @Override
            public ChannelPipeline getPipeline() throws Exception {
                ChannelPipeline pipeline = Channels.pipeline();
                // An inbound frame may hold at most 8192 bytes before a delimiter is found.
                pipeline.addLast("framer", new DelimiterBasedFrameDecoder(8192, zeroDelimiter()));
                pipeline.addLast("stringDecoder", new StringDecoder(CharsetUtil.UTF_8));
                pipeline.addLast("stringEncoder", new StringEncoder(CharsetUtil.UTF_8));
                pipeline.addLast("handler", new WlPlatformClientMessageHandler());
                return pipeline;
            }
        });
        bootstrap.connect(new InetSocketAddress(host, port));
        // Pending commands from before the reconnect are dropped, and the send loop is re-enabled.
        sendQueue.clear();
        sendFlag = true;
    }

    public boolean isConnected() {
        // Connected only when a channel has been registered and its isConnected() is true. connect itself
        // never sets the channel.
        if (channel != null && channel.isConnected()) {
            return true;
        }
        return false;
    }

    public void register(Channel channel) {
        this.channel = channel;
    }

    /**
     * Closes and unbinds only a connected channel, but always clears the reference, so
     * isConnected() returns false afterwards.
     */
    public void unRegister() {
        if (channel != null && channel.isConnected()) {
            channel.close();
            channel.unbind();
        }
        this.channel = null;
    }

    /**
     * The Gson JSON of msg is placed between single quotes as the message value inside an opcode 2
     * frame.
     */
    public NettyFuture sendClientMessage(ToClientMessage msg) {
        return sendString("{opcode:'2',message:'" + new com.google.gson.Gson().toJson(msg) + "'}");
    }

    /**
     * Sends the map's Gson JSON as is, with no opcode envelope.
     */
    public NettyFuture sendMapString(HashMap<String, Object> map) {
        return sendString(new com.google.gson.Gson().toJson(map));
    }

    public NettyFuture sendString(String msg) {
        // Every outgoing message ends with byte 0, the same delimiter the inbound decoder splits
        // on.
        msg = msg + "\0";
        if (isConnected()) {
            ChannelFuture channelFuture = channel.write(msg);
            // Blocks the caller for up to 5 seconds waiting for the write, except on an I/O thread.
            if (DeadLockProofWorker.PARENT.get() == null) {
                channelFuture.awaitUninterruptibly(5L, TimeUnit.SECONDS);
            }
            // On an I/O thread there is no wait, so a write still in progress is neither
            // successful nor failed with a cause, and "发送失败!" is returned. A completed failure
            // returns its cause message.
            if (channelFuture.isSuccess()) {
                return new NettyFuture(true, "发送成功!");
            } else if (channelFuture.getCause() == null) {
                return new NettyFuture(false, "发送失败!");
            } else {
                return new NettyFuture(false, channelFuture.getCause().getMessage());
            }
        } else {
            // When not connected, msg is neither sent nor queued. A reconnect is scheduled on the
            // shared pool, and failure is returned at once.
            ThreadPool.SingletonHolder.instance.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.d("准备连接服务器");
                    // Checked again inside the task because a channel may have been registered
                    // between scheduling and running.
                    if (!isConnected()) {
                        Logger.d("开始连接");
                        String port = AppConstants.socketPort;
                        if (port == null) {
                            Logger.d("SOCKET_IP为空");
                        } else {
                            // Reconnects only when socketPort is non-null and non-empty. It is
                            // parsed as the port and socketIp is used as the host. A
                            // non-numeric value throws NumberFormatException on the pool thread.
                            if (!"".equals(port)) {
                                Logger.d("发送连接信息");
                                // 连接TCP服务
                                WlPlatformClient.getInstance().connect(AppConstants.socketIp, Integer.parseInt(AppConstants.socketPort));
                            }
                        }
                    }
                }
            });
            // The caller gets failure even if the reconnect later succeeds; the message is not
            // sent again.
            return new NettyFuture(false, "发送失败!");
        }
    }
}
