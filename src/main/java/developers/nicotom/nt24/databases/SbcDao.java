package developers.nicotom.nt24.databases;

/**
 * Data access of SbcDatabase; no screen queries it yet.
 */
public interface SbcDao {
}
