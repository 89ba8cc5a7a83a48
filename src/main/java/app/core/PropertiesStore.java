/*
 * Base for stores that keep Properties in a file at a path, with an optional secret left to
 * subclasses. Its load and store helpers read and write streams and rethrow each IOException as a
 * StorageException.
 */
package app.core;

import com.lanmetec.cpf.core.store.StorageException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties kept in a file at a path, optionally with a secret that subclasses use.
 */
public class PropertiesStore {
    protected final String path;
    protected final String secret;

    public PropertiesStore(String path) {
        this(path, null);
    }

    public PropertiesStore(String path, String secret) {
        this.path = path;
        this.secret = secret;
    }

    protected void load(Properties properties, InputStream in) throws StorageException {
        try {
            properties.load(in);
        } catch (IOException e) {
            // Read failures carry 2 and write failures 3, each built with the IOException.
            throw new StorageException(2, e);
        }
    }

    protected void store(Properties properties, OutputStream out) throws StorageException {
        try {
            // A null comment writes no comment line, only the date line that Properties.store
            // always adds.
            properties.store(out, null);
        } catch (IOException e) {
            throw new StorageException(3, e);
        }
    }
}
