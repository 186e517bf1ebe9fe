package com.velnoren.veeaconnect.sdk.domain.helpers;

import com.velnoren.veeaconnect.sdk.domain.entities.CurrentUser;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantIdMapping;

/**
 * Хранилище данных о пользователе
 */
public interface UserInfoStore {

    /**
     * Обновить информацию об аутентифицированном пользователе
     */
    void saveAuthenticatedUserInfo(CurrentUser user);

    /**
     * Удалить информацию об аутентифицированном пользователе
     */
    void removeAuthenticatedUserInfo();

    /**
     * Возвращает ранее сохраненную через {@link #saveAuthenticatedUserInfo(CurrentUser)} информацию о залогиненом пользователе.
     */
    CurrentUser getAuthenticatedUserInfo();

    /**
     * Проверить, произошла ли авторизация пользователя.
     */
    boolean isLoggedIn();

    /**
     * Получить Id мерчанта по умолчанию
     */
    long getDefaultMerchant();

    /**
     * Сохранить Id мерчанта по умолчанию
     */
    void saveDefaultMerchant(long id);

    /**
     * Сохранить relationship между мерчантом и его Id в платежной системе
     */
    void savePaymentMerchantIdMapping(MerchantIdMapping merchantIdMapping);

    /**
     * Получить Id мерчанта в платежной системе
     */
    MerchantIdMapping getPaymentMerchantIdMapping(long merchantId);

    /**
     * Удалить все relationship между мерчантом и его Id в платежной системе
     */
    void removePaymentMerchantIdMappings();

    /**
     * Возвращает URL для подключения к бекенду по сокету
     */
    String getVeeaHubWebSocketUrl();
}
