/*
 * Contract for storing, removing and listing readout records, implemented by ReadoutDaoImpl.
 */
package app.database;

import java.util.List;

public interface ReadoutDao {

    void insert(ReadoutRecord readout);

    void delete(ReadoutRecord readout);

    List<ReadoutRecord> getAll();
}
