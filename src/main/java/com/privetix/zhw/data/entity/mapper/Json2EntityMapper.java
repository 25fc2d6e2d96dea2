/*
 * Turns parsed JSON objects into entity beans, with each call building a fresh instance.
 * transformCodeMessage copies a required integer code and an optional message from the same
 * object.
 */
package com.privetix.zhw.data.entity.mapper;

import com.privetix.zhw.data.entity.CodeMessageEntity;
import com.privetix.zhw.domain.bean.GameEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class Json2EntityMapper {

  public static CodeMessageEntity transformCodeMessage(JSONObject root) throws JSONException {
    CodeMessageEntity result = new CodeMessageEntity();
    // getInt throws JSONException when "code" is absent or not numeric, so a missing code fails
    // the whole call before any message is read.
    result.setCode(root.getInt("code"));
    // The message is optional. When "msg" is absent, setMessage is never called.
    if (root.has("msg")) {
      result.setMessage(root.getString("msg"));
    }
    return result;
  }

  public static GameEntity transformGameEntity(JSONObject root) throws JSONException {
    GameEntity gameEntity = new GameEntity();
    // TODO: 实现序列化
    return gameEntity;
  }
}
