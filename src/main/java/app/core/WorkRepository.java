/*
 * Synchronous lookups used by AsyncWorkRepository: tags and info for an account request, progress
 * by id, and work specs by name or all.
 */
package app.core;

import java.util.List;

public interface WorkRepository extends Repository {
    List<Account> getTagsForWorkSpec(AccountRequest requestId);
    AccountResponse getWorkSpecInfo(AccountRequest requestId);
    WorkSpecRecord getWorkSpecByName(WorkName name);
    WorkProgress getProgress(ProgressId id);
    WorkSpecCollection getAllWorkSpecs();
}
