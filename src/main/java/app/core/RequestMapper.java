/*
 * Turns paging criteria into an index request for the repository, which gets this mapper as its
 * second argument; map is the generic entry point and delegates to execute.
 */
package app.core;

public class RequestMapper extends CallbackResultAdapter {
   private IndexRepository repository;

   @Override
   protected TypedFuture map(Object input) {
      // Input of any other type fails here with ClassCastException.
      return this.execute((IndexFetchCriteria)input);
   }

   public RequestMapper(IndexRepository repositoryP) {
      this.repository = repositoryP;
   }

   /**
    * Copies only offset and limit into the request.
    */
   protected TypedFuture<PayeeList> execute(IndexFetchCriteria criteria) {
      IndexRequest request = new IndexRequest();
      request.setOffset(criteria.getOffset());
      request.setLimit(criteria.getLimit());
      return this.repository.fetch(request, this);
   }
}
