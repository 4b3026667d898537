package app.log.model;

/** The setters of a coin bill row, as the bill's controller builds it. */
public interface ConsumerLogModelBuilder {
    ConsumerLogModelBuilder setTitle(CharSequence title);

    ConsumerLogModelBuilder setTitleStr(String titleStr);

    ConsumerLogModelBuilder setTimeStr(String timeStr);

    ConsumerLogModelBuilder setCostStr(String costStr);
}
