package org.apache.polaris.service.persistence;

class InMemoryEntityStoreTest extends EntityStoreTest {

    EntityStore newStore() {
        return new InMemoryEntityStore();
    }
}
