/*
 * Implements the user DAO over a Room database holding userTable: insert, update by key, delete of
 * every row, and a read of the first row. Three statement helpers are built once in the
 * constructor against the same database and reused on each call; insert and update bind the same
 * 18 columns in the same order, and update adds the WHERE key as a 19th parameter. Each write runs
 * in its own transaction, begun and ended on the calling thread, and every method first calls
 * assertNotSuspendingTransaction. The read maps the first cursor row, if any, into a UserEntity in
 * constructor order.
 */
package com.app.futureforward.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.futureforward.roomdb.entity.UserEntity;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Binds 18 entity values to the INSERT; reused for every element of a batch.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Binds the UPDATE, which finds its row by is_register.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Holds one compiled DELETE that is reused across calls; every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; nullif(?, 0) writes
        // an is_register of 0 as NULL, while a non-zero value such as 5 is stored as 5.
        return "INSERT OR ABORT INTO `userTable` (`is_register`,`_id`,`access_token`,`blocked`,`device_token`,`device_type`,`email`,`full_name`,`guest_login`,`is_otp_verified`,`login_type`,`mobile_number`,`otp`,`password`,`social_id`,`verified`,`profilepic`,`country_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.is_register());
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccess_token());
        }
        stmt.bindLong(4, value.getBlocked());
        if (value.getDevice_token() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_token());
        }
        stmt.bindLong(6, value.getDevice_type());
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getFull_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFull_name());
        }
        stmt.bindLong(9, value.getGuest_login());
        stmt.bindLong(10, value.is_otp_verified());
        stmt.bindLong(11, value.getLogin_type());
        if (value.getMobile_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile_number());
        }
        stmt.bindLong(13, value.getOtp());
        if (value.getPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPassword());
        }
        if (value.getSocial_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSocial_id());
        }
        stmt.bindLong(16, value.getVerified());
        if (value.getProfilepic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfilepic());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountry_code());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on is_register, so if no row holds the entity's value nothing changes
        // and no error is raised.
        return "UPDATE OR ABORT `userTable` SET `is_register` = ?,`_id` = ?,`access_token` = ?,`blocked` = ?,`device_token` = ?,`device_type` = ?,`email` = ?,`full_name` = ?,`guest_login` = ?,`is_otp_verified` = ?,`login_type` = ?,`mobile_number` = ?,`otp` = ?,`password` = ?,`social_id` = ?,`verified` = ?,`profilepic` = ?,`country_code` = ? WHERE `is_register` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.is_register());
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccess_token());
        }
        stmt.bindLong(4, value.getBlocked());
        if (value.getDevice_token() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevice_token());
        }
        stmt.bindLong(6, value.getDevice_type());
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getFull_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFull_name());
        }
        stmt.bindLong(9, value.getGuest_login());
        stmt.bindLong(10, value.is_otp_verified());
        stmt.bindLong(11, value.getLogin_type());
        if (value.getMobile_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile_number());
        }
        stmt.bindLong(13, value.getOtp());
        if (value.getPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPassword());
        }
        if (value.getSocial_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSocial_id());
        }
        stmt.bindLong(16, value.getVerified());
        if (value.getProfilepic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfilepic());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountry_code());
        }
        // Parameter 19 is the WHERE key and repeats parameter 1, so the key column is rewritten
        // with its own value.
        stmt.bindLong(19, value.is_register());
      }
    };
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM userTable";
        return _query;
      }
    };
  }

  @Override
  public void insertUserData(final UserEntity... usertable) {
    // Room's check against a blocking call made inside a suspending transaction; it throws instead
    // of running the statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(usertable);
      // Reached only when the insert did not throw; endTransaction then commits, otherwise it
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserData(final UserEntity usertable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so a missed match is
      // silent.
      __updateAdapterOfUserEntity.handle(usertable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  @Override
  public UserEntity getGetUserData() {
    // No WHERE or ORDER BY, so with several rows stored, which one comes first depends on SQLite's
    // scan order.
    final String _sql = "SELECT * FROM userTable";
    // 0 is the number of bound arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when a column is missing, so a schema mismatch
      // fails here before any value is read.
      final int _cursorIndexOfIsRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "is_register");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfGuestLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_login");
      final int _cursorIndexOfIsOtpVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_otp_verified");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfProfilepic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilepic");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final UserEntity _result;
      // An empty table yields null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmp_is_register;
        // getInt returns 0 for a NULL column, so an is_register stored as NULL by the insert reads
        // back as 0; getString returns null for NULL text.
        _tmp_is_register = _cursor.getInt(_cursorIndexOfIsRegister);
        final String _tmp_get_id;
        _tmp_get_id = _cursor.getString(_cursorIndexOfId);
        final String _tmp_access_token;
        _tmp_access_token = _cursor.getString(_cursorIndexOfAccessToken);
        final int _tmp_blocked;
        _tmp_blocked = _cursor.getInt(_cursorIndexOfBlocked);
        final String _tmp_device_token;
        _tmp_device_token = _cursor.getString(_cursorIndexOfDeviceToken);
        final int _tmp_device_type;
        _tmp_device_type = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmp_email;
        _tmp_email = _cursor.getString(_cursorIndexOfEmail);
        final String _tmp_full_name;
        _tmp_full_name = _cursor.getString(_cursorIndexOfFullName);
        final int _tmp_guest_login;
        _tmp_guest_login = _cursor.getInt(_cursorIndexOfGuestLogin);
        final int _tmp_is_otp_verified;
        _tmp_is_otp_verified = _cursor.getInt(_cursorIndexOfIsOtpVerified);
        final int _tmp_login_type;
        _tmp_login_type = _cursor.getInt(_cursorIndexOfLoginType);
        final String _tmp_mobile_number;
        _tmp_mobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        final int _tmp_otp;
        _tmp_otp = _cursor.getInt(_cursorIndexOfOtp);
        final String _tmp_password;
        _tmp_password = _cursor.getString(_cursorIndexOfPassword);
        final String _tmp_social_id;
        _tmp_social_id = _cursor.getString(_cursorIndexOfSocialId);
        final int _tmp_verified;
        _tmp_verified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmp_profilepic;
        _tmp_profilepic = _cursor.getString(_cursorIndexOfProfilepic);
        final String _tmp_country_code;
        _tmp_country_code = _cursor.getString(_cursorIndexOfCountryCode);
        // Arguments must follow the UserEntity constructor order; swapping two String values would
        // compile yet silently exchange those fields.
        _result = new UserEntity(_tmp_is_register,_tmp_get_id,_tmp_access_token,_tmp_blocked,_tmp_device_token,_tmp_device_type,_tmp_email,_tmp_full_name,_tmp_guest_login,_tmp_is_otp_verified,_tmp_login_type,_tmp_mobile_number,_tmp_otp,_tmp_password,_tmp_social_id,_tmp_verified,_tmp_profilepic,_tmp_country_code);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even on an exception, closing the cursor and returning the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
