/*
 * Factory for ApiConfigImpl. The single static instance from getInstance is the only
 * ApiConfigProvider this class creates itself. Even so, get(), b() and createApiConfig each build
 * a new ApiConfigImpl per call.
 */
package com.belvara.bestnine.data.remote.config;

public final class ApiConfigProvider implements dagger.internal.Factory
{
    private final static ApiConfigProvider instance = new ApiConfigProvider();

    public ApiConfigImpl get()
    {
        return createApiConfig();
    }

    public Object b()
    {
        return get();
    }

    public static ApiConfigImpl createApiConfig()
    {
        return new ApiConfigImpl();
    }

    public static ApiConfigProvider getInstance()
    {
        return instance;
    }
}
