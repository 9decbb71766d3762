/*
 * Lists the socket events as a sealed set of singleton objects, each holding its wire string in
 * name; MsgRead, for one, sends read_msg.
 */
package com.torberex.data

sealed class Event(val name: String) {
    object NewActivity : Event("new_activity")

    object Typing: Event("typing")
    object StopTyping: Event("stop_typing")
    object SendMsg: Event("send_msg")
    object MsgRead: Event("read_msg")
    object ChatError: Event("chat_error")

    object RoomInfo: Event("room_info")
    object PrevHistories: Event("prev_history")
    object MoreHistories: Event("more_history")
    object NewHistory: Event("new_history")
}
