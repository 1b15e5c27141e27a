package com.zaltabex.libbasecoreui.data.entity.eventbus

/**
 * A message on the EventBus: code says what happened, data carries its value (code 2013: a
 * measuring result was saved to the album, data is its Uri).
 */
class EventEntity(val code: Int, val data: Any?)
