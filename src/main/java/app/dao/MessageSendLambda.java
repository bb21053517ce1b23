package app.dao;

import com.sytazo.app.models.Message;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a call with one argument to MessageDao.insertOrUpdateMessage, passing the captured dao and message
 * together with the argument.
 */
public final class MessageSendLambda implements Function1 {
  public final MessageDaoImpl dao;

  public final Message message;

  public MessageSendLambda(MessageDaoImpl dao, Message message) {
    this.dao = dao;

    this.message = message;
  }

  @Override
  public final Object invoke(Object p) {
    final MessageDaoImpl dao = this.dao;
    // The argument is cast without a check, so passing any other type throws ClassCastException.
    return dao.insertOrUpdateMessage(message, (kotlin.coroutines.Continuation) p);
  }
}
