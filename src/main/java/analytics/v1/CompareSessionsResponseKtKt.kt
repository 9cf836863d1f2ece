package analytics.v1
