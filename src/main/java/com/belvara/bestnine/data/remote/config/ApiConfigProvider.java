package com.belvara.bestnine.data.remote.config;

/**
 * The shared instance holds no state, yet every get() still returns a new ApiConfigImpl.
 */
public final class ApiConfigProvider implements a.b.c_2
{
    private final static ApiConfigProvider instance = new ApiConfigProvider();

    public ApiConfigImpl get()
    {
        return createApiConfig();
    }

    @Override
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
