package com.rensalix.services.ids;

/**
 * The id of an outside service.
 */
public final class ServiceIds {
    public final String id;

    private ServiceIds(String id) {
        this.id = id;
    }

    public static ServiceIds of(String id) {
        return new ServiceIds(id);
    }
}
