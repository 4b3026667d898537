package app.chat.repository;

import app.result.Result;
import app.db.model.LocalChange;

import h0.Unit;
import h0.q.Continuation;

import java.util.List;

import pub.fury.im.domain.entity.EUser;

/** User repository interface */
public interface UserRepository {
    /**
     * Yields one LocalChange for a single user; getUsersInfo yields a list for a batch.
     */
    Object getUserInfo(EUser user, Continuation<? super Result<LocalChange>> continuation);

    Object updateUsers(List<EUser> users, Continuation<? super Result<Unit>> continuation);

    Object getUsersInfo(List<EUser> users, Continuation<? super Result<List<LocalChange>>> continuation);
}
