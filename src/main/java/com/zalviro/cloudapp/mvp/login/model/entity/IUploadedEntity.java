/*
 * Contract for entities exposing a delete flag and a type name.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

public interface IUploadedEntity {

    boolean isDelete();

    void setDelete(boolean delete);

    String getEntityType();
}
